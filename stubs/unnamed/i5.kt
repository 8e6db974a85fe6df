package unnamed

/** Stands in for a merged Material icon getter (i5): t the chevron-right icon (a placeholder). */
object i5 {
    @JvmStatic
    fun t(): ImageVector = ImageVector.named("AutoMirrored.Filled.KeyboardArrowRight")
}
