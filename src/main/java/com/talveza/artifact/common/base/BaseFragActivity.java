package com.talveza.artifact.common.base;

/**
 * Base of the screens that host fragments; the same as BaseActivity (an AppCompatActivity, so a
 * FragmentActivity).
 */
public abstract class BaseFragActivity extends BaseActivity {
}
