/*
 * Reads the widget id from the launching Intent and draws the configuration screen with zero
 * insets. It stores the two values in the widget_config preferences under keys that end in that
 * id.
 */
package voice.features.widget.config;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import unnamed.ComposeHost;
import unnamed.ContentLambda;
import unnamed.InsetValues;

/**
 * Configures a home-screen widget: shows the widget configuration screen (ContentLambda case 0) and keeps the
 * chosen opacity and text size per widget id.
 */
public class WidgetConfigActivity extends Activity {
  /** The ContentLambda case this screen is drawn by. */
  public static final int CLASS_ID = 0;
  /** The widget preview's holder is the preview view's plain tag. */
  public static final int CONFIG_ID = 0;

  private int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without the extra, the id stays INVALID_APPWIDGET_ID and the values are read and written
    // under its keys.
    widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
    // Set first, so leaving without saving reports a cancelled configuration to the widget host.
    setResult(RESULT_CANCELED);
    ContentLambda screen = new ContentLambda(CLASS_ID, this);
    ComposeHost.setContent(this, (composer, changed) -> screen.invoke(new InsetValues(0f, 0f, 0f, 0f), composer, 0));
  }

  private SharedPreferences prefs() {
    return getSharedPreferences("widget_config", MODE_PRIVATE);
  }

  public float opacity() {
    // Both getters fall back to 1 when nothing is stored for this id.
    return prefs().getFloat("opacity_" + widgetId, 1f);
  }

  public float textScale() {
    return prefs().getFloat("text_scale_" + widgetId, 1f);
  }

  /** Keeps the values for this widget and finishes with it as the result. */
  public void save(float opacity, float textScale) {
    // apply writes in the background. The result Intent carries the id back to the host.
    prefs().edit().putFloat("opacity_" + widgetId, opacity).putFloat("text_scale_" + widgetId, textScale).apply();
    setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
    finish();
  }
}
