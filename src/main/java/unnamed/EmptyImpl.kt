/*
 * EmptyImpl implements Contract without adding any members of its own.
 */
package unnamed

class EmptyImpl : Contract
