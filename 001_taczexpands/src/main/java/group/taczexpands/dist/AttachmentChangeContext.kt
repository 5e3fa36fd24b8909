package group.taczexpands.dist

// The refit helper's name for the ON_CHANGE_ATTACHMENT context.
typealias AttachmentChangeContext = AttachmentChangeEvent
