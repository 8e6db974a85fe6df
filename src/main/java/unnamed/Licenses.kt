/*
 * Builds the about and licenses settings screens, and show picks one by route name. The licenses
 * screen lists libraries parsed from a raw JSON resource. A row's click hands its item to a
 * DispatchLambda built with a ViewUrlOpener.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.github.mistermo_vibecode.voiceplus.R
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/** Opens a link in the app that views it. */
class ViewUrlOpener(private val context: Context) : UrlOpener {
    /**
     * Starts an ACTION_VIEW intent for the parsed URI; the system picks the handler, and
     * startActivity throws ActivityNotFoundException when none exists.
     */
    override fun open(url: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** The about and licences destinations (UtilRoute "about", "licenses"). */
object AboutScreens {
    /** The libraries the app is built on, each with its licence: res/raw/licenses.json maps a library's name to its License. */
    private fun libraries(context: Context): List<LicenseItem> {
        // use closes the reader once the whole resource has been read into one string.
        val text = context.resources.openRawResource(R.raw.licenses).bufferedReader().use { it.readText() }
        return Json.decodeFromString(MapSerializer(String.serializer(), LicenseSerializer.INSTANCE), text)
            .map { (name, value) ->
                val license = value as License
                LicenseItem(name, listOf(LibraryLicense(license.name, license.url, license.licenseContent)))
            }
    }

    /** About: its title and the licences row; the licences: each library with its licence, whose click opens the licence. */
    @JvmStatic
    fun show(name: Any?, composer: ComposerApi) {
        val navigator = Navigator.of(composer)
        val context = composer.consume(ContextLocals.LOCAL_CONTEXT) as Context
        // Any name other than about falls through to the licenses list.
        if (name == "about") {
            SettingsRows.text(R.string.pref_about, composer)
            SettingsRows.text(R.string.app_name, composer)
            SettingsRows.row(ResourceStrings.stringResource(R.string.pref_about_summary, composer), "",
                Thunk { DispatchLambda(SettingsItem("licenses"), navigator, 0).dispatch(Bundle()) }, composer)
        } else {
            SettingsRows.text(R.string.pref_about_summary, composer)
            val click = DispatchLambda(MutableValueState(null, null), ViewUrlOpener(context), 2)
            // Each row's secondary text is its first license's name; libraries always supplies
            // exactly one.
            for (item in libraries(context)) SettingsRows.row(item.name, item.items[0].name, Thunk { click.dispatch(item) }, composer)
        }
    }
}
