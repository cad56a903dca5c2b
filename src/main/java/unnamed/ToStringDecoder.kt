/*
 * Maps any MapperInput to its toString() result and ignores the options.
 */
package unnamed

class ToStringDecoder: Mapper<MapperInput, String> {
    override fun map(source: MapperInput, options: Options): String {
        return source.toString()
    }
}
