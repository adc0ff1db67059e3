package com.ralrefen.openlauncher.activity;

import base.BaseActivity;

/** The theme screen that "Add theme" opens. */
public class ThemeActivity extends BaseActivity {
}
