/*
 * Converts between the domain UserModel and UserDto field by field. The two mappings mirror each
 * other, so any new field must be added to both.
 */
package unnamed

import ir.pririvik.profile.domain.model.UserModel

fun UserModel.toEntity() = UserDto(
    id = id,
    userName = userName,
    phoneNumber = phoneNumber,
    name = name,
    about = about,
    address = address,
    avatarUrl = avatarUrl,
    hasPassword = hasPassword
)

fun UserDto.toUserModel() = UserModel(
    id = id,
    userName = userName,
    phoneNumber = phoneNumber,
    name = name,
    about = about,
    address = address,
    avatarUrl = avatarUrl,
    hasPassword = hasPassword
)
