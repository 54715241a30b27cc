package unnamed

import com.zalberio.completetrainerapps.api.data.APIUser

/** A student's groups: the school's home items (B's MainFragment). */
fun APIUser.hasGroups(): Boolean = isAStudent()

fun APIUser.getGroups(): List<String> = getHomeCustomizationArray().asList()

/** The school's home customization, shown when the setting is on. */
class GroupFilter(private val settings: Settings2) {
    fun isEnabled(): Boolean = settings.getDisplaySchoolHomeCustomization()
}

fun AppContainer.groupFilter(): GroupFilter = GroupFilter(getSettings())
