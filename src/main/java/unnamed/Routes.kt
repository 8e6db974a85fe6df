/*
 * Maps navigation route objects to and from string names and to the composable that draws them.
 * named parses a name into a route, name turns a route back into that same name, and destination
 * picks the ContentLambda case, or a direct call for statistics.
 */
package unnamed

import android.os.Bundle

/** Navigation keys; each is drawn by a destination case of ContentLambda with its [args]. */
class MainRoute(@JvmField val args: Any?)

/** The settings screen. */
class CommonRoute(@JvmField val args: Any?)

/** The audiobook folders. */
class LayoutRoute(@JvmField val args: Any?)

/** The backup screen. */
class ExtraRoute(@JvmField val args: Any?)

/** The listening statistics. */
class StatisticsRoute(@JvmField val args: Any?)

/** A settings destination by its name ("about", "licenses"), with the arguments it was opened with. */
class UtilRoute(@JvmField val args: Any?, @JvmField val arguments: Bundle? = null)

/** A book's screen: its name ("book", "log", "bookmarks", "characters", "chapters", "cover") and the book's id. */
class PairRoute(@JvmField val first: Any?, @JvmField val second: Any?)

object Routes {
    private val BOOK_SCREENS = setOf("book", "log", "bookmarks", "characters", "chapters", "cover")

    /** The route a name stands for ("settings", "backup", "folders", "statistics", "book/<id>" …), or null. */
    @JvmStatic
    @JvmOverloads
    fun named(name: String, arguments: Bundle? = null): Any? {
        // substringBefore gives the whole name when there is no '/', so a bare "book" is not a
        // book screen and ends as null.
        val screen = name.substringBefore('/')
        return when {
            // Only the first '/' splits: "chapters/7" gives PairRoute("chapters", "7"), and
            // "chapters/7/x" keeps "7/x" as the id.
            screen in BOOK_SCREENS && '/' in name -> PairRoute(screen, name.substringAfter('/'))
            name == "settings" -> CommonRoute(arguments)
            name == "backup" -> ExtraRoute(arguments)
            name == "folders" -> LayoutRoute(arguments)
            name == "statistics" -> StatisticsRoute(arguments)
            // The name is kept as args, which name returns, so name(named("about")) is "about"
            // again; the arguments are not part of the name.
            name == "about" || name == "licenses" -> UtilRoute(name, arguments)
            else -> null
        }
    }

    /** The name that [named] opens [route] by; null for the book overview. */
    @JvmStatic
    fun name(route: Any): String? = when (route) {
        is PairRoute -> "${route.first}/${route.second}"
        is CommonRoute -> "settings"
        is ExtraRoute -> "backup"
        is LayoutRoute -> "folders"
        is UtilRoute -> route.args as String
        is StatisticsRoute -> "statistics"
        else -> null
    }

    /** The ContentLambda destination case that draws route; the statistics, which have none, are drawn directly. */
    @JvmStatic
    fun destination(route: Any): Lambda3 = if (route is StatisticsRoute) {
        // Statistics bypass ContentLambda and draw from the route's args; every other route,
        // MainRoute and unknown objects included, goes to a ContentLambda case, with 7 as the
        // fallback.
        Lambda3 { _, composer, _ -> AppScreens.statistics(route.args, composer); UnitValue.INSTANCE }
    } else ContentLambda(
        when (route) {
            is CommonRoute -> 1
            is LayoutRoute -> 9
            is ExtraRoute -> 13
            is UtilRoute -> 21
            is PairRoute -> 22
            else -> 7
        },
        route,
    )
}
