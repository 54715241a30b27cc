package unnamed

// The Kotlin callers' names of the theme's token types (docs/names.md, "Theme colours and
// dimension tokens"): the app's size resolver and the window metrics.
typealias DimensionSet = SizeResolver
typealias WindowMetrics = PaddingProvider
typealias DimenResolver = SizeResolver
