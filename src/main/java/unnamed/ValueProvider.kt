/*
 * Declares an Observable that also exposes a current value, typed Any? rather than T.
 */
package unnamed

// 定义一个接口ValueProvider它是不可变的并继承自Observable接口
@Immutable
interface ValueProvider<T> : Observable<T> {
    val value: Any? // 定义一个属性value它是可空的任意类型
}
