/*
 * Holds no state; its empty companion object is the class's only member.
 */
package unnamed

class StorageHolder {
    companion object
}
