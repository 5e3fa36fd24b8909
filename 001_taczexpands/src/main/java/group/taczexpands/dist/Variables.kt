package group.taczexpands.dist

/** The other name the variable files use for [PropertyVariables.Variable]. */
object Variables {
    abstract class Variable(name: String) : PropertyVariables.Variable(name)
}
