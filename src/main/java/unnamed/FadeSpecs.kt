package unnamed

/** The fade overlay's animation specs. */
object FadeSpecs {
    val fadeInSpec: u52 = TweenSpec(300)
    val fadeOutSpec: u52 = TweenSpec(300)
    val midwaySpec: u52 = TweenSpec(150)
}
