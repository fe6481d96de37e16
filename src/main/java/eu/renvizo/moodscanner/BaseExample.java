/*
 * Empty abstract subclass of BaseGameActivity that adds no members.
 */
package eu.renvizo.moodscanner;

import org.anddev.andengine.ui.activity.BaseGameActivity;

public abstract class BaseExample extends BaseGameActivity {
}
