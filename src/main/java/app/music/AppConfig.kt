package app.music

/**
 * Settings of the online clients. [region] goes into the `gl=` parameter of every request;
 * MainActivity sets it as [countryCode] from the device locale.
 */
object AppConfig {
    /** Where the YouTube clients send their requests. */
    @JvmField
    var youtubeBaseUrl: String = "https://www.youtube.com"

    /** Where the search suggestions are requested. */
    @JvmField
    var suggestBaseUrl: String = "https://suggestqueries.google.com"

    @JvmField
    var region: String = "US"

    var countryCode: String
        get() = region
        set(value) {
            region = value
        }

    val supportedCountries: List<String> = listOf(
        "AE", "AR", "AT", "AU", "BE", "BR", "CA", "CH", "CL", "CO", "CZ", "DE", "DK", "EG", "ES", "FI",
        "FR", "GB", "GR", "HK", "HU", "ID", "IE", "IL", "IN", "IT", "JP", "KR", "MX", "MY", "NG", "NL",
        "NO", "NZ", "PE", "PH", "PK", "PL", "PT", "RO", "RU", "SA", "SE", "SG", "TH", "TR", "TW", "UA",
        "US", "VN", "ZA"
    )
}
