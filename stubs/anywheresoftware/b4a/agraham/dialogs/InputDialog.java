// Stand-in for the InputDialog of the B4A Dialogs library (not the real library): a modal dialog
// with one text field.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {
	private int inputType;
	private String input = "";
	private String hint = "";
	private Integer hintColor;

	public void setInputType(int type) {
		inputType = type;
	}

	public String getInput() {
		return input;
	}

	public void setInput(String text) {
		input = text;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String text) {
		hint = text;
	}

	public void setHintColor(int color) {
		hintColor = color;
	}

	/** Shows the dialog; returns the DialogResponse of the button pressed, the text typed is then Input. */
	public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
		EditText text = new EditText(ba.context);
		text.setInputType(inputType);
		text.setText(input);
		text.setHint(hint);
		if (hintColor != null)
			text.setHintTextColor(hintColor);
		int result = Msgbox.showAndWait(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setView(text),
				positive, cancel, negative, icon);
		input = text.getText().toString();
		return result;
	}
}
