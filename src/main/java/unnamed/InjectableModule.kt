/*
 * Empty interface whose only content is its three annotations.
 */
package unnamed

@Injectable
@ModuleScope
@Tagged
interface InjectableModule {

}
