/*
 * Holds a ConfigurationsRepository as a public Java field, with no getter.
 */
package unnamed

class ConfigurationsHolder(
    @JvmField
    val configurationsRepository: ConfigurationsRepository,
)
