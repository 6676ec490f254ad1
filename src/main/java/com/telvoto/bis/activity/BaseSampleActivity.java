package com.telvoto.bis.activity;

import android.app.Activity;

/**
 * Base of MainActivity.
 */
public class BaseSampleActivity extends Activity {
}
