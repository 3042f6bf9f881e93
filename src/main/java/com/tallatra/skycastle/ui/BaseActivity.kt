package com.tallatra.skycastle.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities (FragmentContainerActivity, and GameMainActivity through
 * UnityPlayerActivity).
 */
abstract class BaseActivity : AppCompatActivity()
