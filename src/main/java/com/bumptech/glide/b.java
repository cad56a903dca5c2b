/*
 * Declares a package-private generic interface with one type parameter and no methods.
 */
package com.bumptech.glide;

interface b<T> {
}
