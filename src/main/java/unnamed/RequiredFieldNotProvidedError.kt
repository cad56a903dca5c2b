/*
 * An HttpException tied to the profile module's required-field-not-provided string resource.
 */
package unnamed

import ir.pririvik.profile.domain.R

class RequiredFieldNotProvidedError : HttpException(R.string.set_password_required_field_not_provided)
