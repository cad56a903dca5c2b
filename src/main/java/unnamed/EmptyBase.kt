/*
 * Exposes one shared EmptyImpl instance of the abstract base as a static Java field.
 */
package unnamed

abstract class EmptyBase {
    // 定义一个类EmptyImpl它继承自EmptyBase
    class EmptyImpl : EmptyBase() {
        companion object {
            // 伴生对象包含一个公开的静态属性EMPTY它是EmptyImpl类型
            @JvmField
            val EMPTY = EmptyImpl()
        }
    }
}
