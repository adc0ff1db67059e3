package base;

import androidx.fragment.app.FragmentActivity;

/** Base class of the app's screens: an androidx FragmentActivity. */
public class BaseActivity extends FragmentActivity {
}
