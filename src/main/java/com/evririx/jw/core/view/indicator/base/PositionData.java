package com.evririx.jw.core.view.indicator.base;

/**
 * Where one title sits in the navigator: its whole box and the box of its text.
 */
public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentRight;
}
