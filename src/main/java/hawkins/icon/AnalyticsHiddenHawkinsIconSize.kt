package hawkins.icon

/** The sizes a design-system icon comes in; each picks its own drawable. */
enum class AnalyticsHiddenHawkinsIconSize {
    Small,
    Standard,
    Large,
    XL,
}
