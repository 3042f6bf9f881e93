/*
 * Declares a Hilt entry point installed in the fragment component; its single method is how Hilt
 * performs member injection into a ChatMessageFragment instance.
 */
package com.tallatra.skycastle.ui.chat.message;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChatMessageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChatMessageFragment_GeneratedInjector {
  void injectChatMessageFragment(ChatMessageFragment chatMessageFragment);
}
