/*
 * Declares the index activity type, taking all its behaviour unchanged from QXIndexActivity.
 */
package com.lanbenia.collage.base.activity;

import com.qixinginc.module.smartapp.app.QXIndexActivity;

public final class IndexActivity extends QXIndexActivity {
}
