/*
 * Pairs a skill name with a duration that can be changed.
 */
package group.taczexpands.dist

data class SkillCancelStatus(val skill: String,var duration: Int) {
    override fun toString(): String {
        return "SkillCancelStatus(skill=$skill, duration=$duration)"
    }
}
