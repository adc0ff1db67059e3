package com.ralrefen.openlauncher.model;

/** An item on the home screen: the app it opens and its place (x, y). */
public class Item {
    private App app;
    private int x;
    private int y;

    public static Item newAppItem(App app) {
        Item item = new Item();
        item.app = app;
        return item;
    }

    public App getApp() {
        return app;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
