/*
 * Declares a module adding nothing beyond what BaseModule provides.
 */
package unnamed

class ProfileUseCasesModule : BaseModule()
