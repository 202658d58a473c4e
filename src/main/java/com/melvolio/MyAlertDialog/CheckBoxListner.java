/*
 * Callback through which MyAlertDialog passes on each new state of its check box.
 */
package com.melvolio.MyAlertDialog;

public interface CheckBoxListner {
    void isChecked(boolean isChecked);
}
