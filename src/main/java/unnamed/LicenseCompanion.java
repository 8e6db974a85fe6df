package unnamed;

/** The licence entity's serializable Companion (License.Companion). */
public final class LicenseCompanion {}
