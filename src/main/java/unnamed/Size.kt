package unnamed

data class Size(val width: b01, val height: b01) {

    companion object {
        /**
         * One shared instance whose width and height are both b01.b.
         */
        val ZERO = Size(width = b01.b, height = b01.b)
    }
}
