/*
 * Declares a Hilt entry point installed in the fragment component; its single method is how Hilt
 * performs member injection into a GameBridgeFragment instance.
 */
package com.tallatra.skycastle.ui.game;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GameBridgeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GameBridgeFragment_GeneratedInjector {
  void injectGameBridgeFragment(GameBridgeFragment gameBridgeFragment);
}
