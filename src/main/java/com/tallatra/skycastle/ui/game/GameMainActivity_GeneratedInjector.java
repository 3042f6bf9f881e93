/*
 * Declares a Hilt entry point installed in the activity component; its single method is how Hilt
 * performs member injection into a GameMainActivity.
 */
package com.tallatra.skycastle.ui.game;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GameMainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GameMainActivity_GeneratedInjector {
  void injectGameMainActivity(GameMainActivity gameMainActivity);
}
