package unnamed

/** Navigation keys; each is drawn by a destination case of ContentLambda with its [args]. */
class MainRoute(@JvmField val args: Any?)

class CommonRoute(@JvmField val args: Any?)

class LayoutRoute(@JvmField val args: Any?)

class ExtraRoute(@JvmField val args: Any?)

class UtilRoute(@JvmField val args: Any?)

class PairRoute(@JvmField val first: Any?, @JvmField val second: Any?)
