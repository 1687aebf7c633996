/*
 * Product description record: keys for its first-line and body data fields, plus an ordered list
 * of image paths.
 */
package eu.velravan.playerandroid.LePointD;

import eu.velravan.playerandroid.Engine.console.SimObject;

import java.util.Vector;

public class DescriptionProduct extends SimObject {
    public static final String FIRST_LINE = "firstLine";
    public static final String BODY = "body";

    public Vector<String> images = new Vector<String>();
}
