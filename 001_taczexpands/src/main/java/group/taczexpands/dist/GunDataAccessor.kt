package group.taczexpands.dist

// Parameter's name for the gun's NBT helper.
typealias GunDataAccessor = GunNbtHelper
