/*
 * Sets fixed text sizes on named views for two screen variants, with the 600x960 variant using
 * double the 320x480 sizes (24 to 48, 20 to 40) for the views it sets.
 */
package b4a.drdice.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_wc {

/**
 * Each key must map to a view that implements DesignerTextSizeMethod, or the lookup or cast
 * throws; width, height and scale are not read.
 */
public static void LS_320x480_1(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
((LayoutBuilder.DesignerTextSizeMethod)(views.get("wc2").vw)).setTextSize((float)(24));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("btngo").vw)).setTextSize((float)(20));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("btnreset").vw)).setTextSize((float)(20));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label2").vw)).setTextSize((float)(24));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("btnimport").vw)).setTextSize((float)(20));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("btncancel").vw)).setTextSize((float)(20));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblimport").vw)).setTextSize((float)(24));
}

/**
 * Sets only four of the seven views; btnimport, btncancel and lblimport are not sized here.
 */
public static void LS_600x960_1(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
((LayoutBuilder.DesignerTextSizeMethod)(views.get("wc2").vw)).setTextSize((float)(48));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("btngo").vw)).setTextSize((float)(40));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("btnreset").vw)).setTextSize((float)(40));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label2").vw)).setTextSize((float)(48));
}
}
