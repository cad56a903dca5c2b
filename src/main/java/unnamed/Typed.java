/*
 * Single-method interface exposing an int type code for its implementer.
 */
package unnamed;

interface Typed {
    int getType();
}
