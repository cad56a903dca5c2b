/*
 * A splash screen state class with no properties.
 */
package unnamed

class SplashState
