/*
 * Abstract subclass of LessonMultiChatBaseActivity that adds no members, so only concrete
 * subclasses can be instantiated.
 */
package com.nordabex.android.core.ui;

public abstract class LessonMultiChatCommonActivity extends LessonMultiChatBaseActivity {
}
