package unnamed

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.elrinix.app.podcast.model.Organization
import com.elrinix.app.podcast.model.ValidateRefreshToken
import retrofit2.HttpException
import java.io.IOException

/**
 * The launcher's state: whether the stored refresh token is still valid, and the organization
 * that a managed configuration names.
 */
class RefreshTokenViewModel(application: Application) : BaseViewModel(application) {
    val validationLiveData = MutableLiveData<ValidateRefreshToken>()
    /** The organization found for the managed configuration's code; null when none was found. */
    @JvmField
    val resultData = MutableLiveData<Organization?>()
    @JvmField
    val repository = OrganizationRepository()

    /** Asks the server; when it can't be reached, a stored token counts as valid. */
    suspend fun validateRefreshToken(refreshToken: String): ValidateRefreshToken =
        try {
            ApiClient.getServiceExt().reqValidateRefreshToken(refreshToken) ?: ValidateRefreshToken(false)
        } catch (e: IOException) {
            Logger2.error("validate refresh token error: %s", e)
            ValidateRefreshToken(!TextUtils.isEmpty(refreshToken))
        } catch (e: HttpException) {
            ValidateRefreshToken(false, e.message())
        }
}
