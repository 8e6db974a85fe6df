package unnamed

/** Stands in for an R8-merged Material icon getter (i5): t the chevron-right icon (a placeholder). */
object i5 {
    @JvmStatic
    fun t(): i32 = i32.named("AutoMirrored.Filled.KeyboardArrowRight")
}
