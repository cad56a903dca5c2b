/*
 * Holds a user's profile; every field is nullable and defaults to null, so any subset of fields
 * can be given.
 */
package ir.pririvik.profile.domain.model

import java.util.UUID

/**
 * Only name, address and deviceName are var, so only these can change after construction.
 */
data class  UserModel(
    val id: UUID? = null,
    val userName: String? = null,
    val phoneNumber: String? = null,
    var name: String? = null,
    val about: String? = null,
    var address: String? = null,
    val avatarUrl: String? = null,
    val hasPassword: Boolean? = null,
    var deviceName: String? = null
)
