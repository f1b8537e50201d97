/*
 * Its constructor accepts a text argument and keeps nothing.
 */
package com;

class Label {

    public Label(String text) {
    }
}
