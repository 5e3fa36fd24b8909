package group.taczexpands.dist

// PackDataCodec's reload listener is the expansion data loader.
typealias ResourceReloader = DataFileLoader
