/*
 * HttpException subclass that always carries the same fixed string resource.
 */
package unnamed

import ir.pririvik.profile.domain.R

class RequiredFieldMessage : HttpException(R.string.set_name_required_field_not_provided)
