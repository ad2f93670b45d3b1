package f

/** The try-play task records, under the package this package's callers import. */
typealias LiuLiuXTaskProto = proto.LiuLiuXTaskProto
typealias TaskOperationType = proto.TaskOperationType
typealias TaskType = proto.TaskType
