/*
 * Part of the stand-in for the app's server (see StubServer): the table of paths the app calls
 * (GlobalUrl's paths and the Retrofit ApiService paths), each with its kind of answer and the
 * collection of data.json it reads or writes.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Routes {
    /*
     * One line per path: "path kind collection option...". Kinds:
     *   list, page (records/total/size/current/pages), one (a record: by id param, else the first
     *   that matches), count, counts (records per value of field on=F, values=v,... answered
     *   also at 0), group (an object of lists), add, edit (with no id param: the first record), del,
     *   notes (a listening record's notes, its items=C grouped by noteType);
     *   code, login, loginCode, resetPwd, logout, userInfo, org, avatar, upload, oss, update;
     *   download, switch (fields=type:field,...), groupInfo, transfer (see StubServer).
     * Options: open (no token needed), id=P (param holding the record id; default "id"),
     *   key=F (record field holding the id; default "id"), pick=F (answer one field of the record),
     *   me (the logged-in user's record), (params compared exactly), where=f:v (fixed
     *   filter), when=p.v:f:v,... (a where= pair that holds while param p is v), set=f:json
     *   (written on add/edit), toggle=f[:n] (an edit that turns field f between 1 and 0 and answers
     *   whether it is now 1; n goes up by one with it, down without), count=F (a page answer also gives its total as F),
     *   ret=bool|record|none (what a write answers;
     *   default its id), lists=name:field:value;... (for group; value * = all), blank (an add
     *   starts from the first record's keys, not its values), writer=F (an add's F is the user's name),
     *   msg=M (the message of a successful answer),
     *   tally=f:name=v,... (for page: how many records, whatever f is asked, have f = v, as "name"),
     *   with=k:json,... (for page: fixed keys of the reply); kind mark: set= on the records whose key
     *   is in the list param list=P, unset= on the other records that match; join=name:coll:field[:f=v],...
     *   (for one and page: adds as "name" the records of coll whose field is the record's id, and f = v);
     *   fresh (an add starts from the app's values alone; a resubmit naming a record's id updates it),
     *   now=f,... (add stamps the time), author=f:o
     *   (add writes the user's id as f and {id, name} as o), flip=f[:a:b] (edit turns f between 0 and 1, or a and b),
     *   by=p:f (param p is compared with the records' field f), new (an add starts from the
     *   app's values alone, with a createTime), levels=p1[:one],p2... (list: the first of these
     *   params sent with a value names the level of the records answered, their "level" field;
     *   none sent: level ""; ":one" answers that level's first record), link=F:C:k[:f],... (one: the
     *   answer carries under F the record of C whose id is its field k, or that record's field f;
     *   add, edit: the record keeps it; a list of ids in k: the list of those records, or of those
     *   already in a list F of the route's collection), touch=C:p:f[=q] (add:
     *   field f of the record of C whose id is param p becomes true, or param q), retp=P (an add answers param P
     *   when the app sends it), sender=i:n (a new record's fields i and n name the logged-in
     *   user), match=!p (a record passes only when its p equals the one sent, empty when none is), parse=f:g (an
     *   add keeps the JSON text the app sends in f parsed under g), names=p:C:f (an add copies
     *   field f of the record of C whose p equals its own p; names=f:g copies its own f to g, a path
     *   a.b naming field b of its object a; edit, and an add that updates, too);
     *   set=f:today writes today's date; extra=f:C (a page answer also carries collection C as f);
     *   into=C:F:P (an add's values also go into the element of list F, in a record of C, whose id
     *   is param P); bump=[C:]p:f,... (an add raises by one the field f of the record, of C else its
     *   own collection, whose id is param p; f.k: the key of the object f named by param k; C.k: the
     *   record whose k is param p; f+q: by the value of param q; del: lowers it, named by the deleted
     *   record's own fields, on every record when it has no p); ids=F:k:f=v (page: also lists as F the
     *   field k of the matching records, of all pages, whose f is v); mirror=C.k:f (edit: the record
     *   of C whose k is the record's own k takes its field f); done=N:a,b (into: the record holding
     *   the element gets as N the number of its elements whose a and b are set); rows=F:n (add, edit:
     *   list F holds as many elements as field n says, those it had, then new ones with their own id);
     *   spread=L:k:P (add: every element of the list param L, with k = the new record's id, is added
     *   by the table's line P); each=P:f (an add makes one record per element of the list param P,
     *   that element as its field f); under=F:p (an add whose param p names a record of its
     *   collection goes into that record's list F instead); from=C:F[:n] (del: the ids also leave
     *   the list F of the records of C that agree with the request, each lowering that record's field
     *   n by one; with no n, a record it empties goes); number=F:C:k[=f],... (list: each record's F
     *   is how many records of C have field k equal to its own k, or to its field f); in=F[:k] (the
     *   route's records are the elements of the lists F in the records that match the request, its
     *   id aside: one answers the first of these with only the elements that match, or by id the
     *   element; an add goes into the first and answers its id, one naming an element's k updates
     *   it); any=p:v,... (param p sent as v filters nothing); size=F:n,... (add, edit, join: n is the
     *   number of elements of the record's list F); uploads=u:n (add: one record per file the request
     *   uploads, its field u the file's address and n its name; the answer lists what each answers).
     * A del takes its ids from the id param (a list there names several) and "ids", and removes only
     * the records that agree with the request's other params.
     * A collection name may hold {param}, replaced by that request parameter. A path may end in
     * ?p=v: that line answers the requests whose param p is v; ?p: those that send p (a file part
     * of a multipart body is no param).
     */
    static final String TABLE = """
            /auth/b/getPhoneValidCode code - open
            /front/userCenter/findPasswordGetPhoneValidCode code - open
            /auth/b/doLoginByProductId login - open
            /auth/b/doLoginByPhone loginCode - open
            /front/userCenter/findPasswordByPhone resetPwd - open
            /auth/b/doLogout logout -
            /auth/b/getLoginUser userInfo -
            /auth/b/changeUserOrg org -
            /front/userCenter/updateAvatar avatar -
            /front/note/checkUpdate update - open
            /dev/file/getAliyunStsToken oss -
            /dev/file/upload upload -
            /dev/file/bindFileReturnFileId one files
            /dev/file/getCCVideoStatusByFileId one files
            /file/uploadV2 add preparationFiles new link=file:files:fileId,preparationName:files:fileId:name set=state:"Done",dataType:1,fileinfoNumber:0,cover:"",onlineFileForShow:false bump=preparations:preparationId:personalFileQuantity.type
            /file/uploadV2?isGroup=true add flowNodeFiles new link=file:files:fileId,preparationName:files:fileId:name names=id:deleteId set=state:"Done",dataType:1,fileinfoNumber:0,cover:""
            /front/feedback/add add feedback ret=none

            /front/index/message/page page messages match=isRead
            /front/index/message/unreadCount count messages where=isRead:0
            /front/index/message/messageMarkRead edit messages set=isRead:1 ret=none
            /front/index/message/delete del messages ret=none

            /front/note/getAllBook list bookMeta
            /front/note/getCloudBook group books{teacherId} lists=useBookList:isSealed:0;archivedBookList:isSealed:1;bookCollection:collected:1;textbookCollection:-:-
            /front/note/addCloudBook add books key=bookId set=isSealed:"0" new names=editionId:bookMeta:width,editionId:bookMeta:height,editionId:bookMeta:printingId,editionId:bookMeta:bookId,bookId:exerciseId
            /front/note/updateCloudBookName edit books key=bookId
            /front/note/setBookSealed edit books key=bookId set=isSealed:"1"
            /front/note/deletedCloudBookById del books key=bookId
            /front/note/getNoteCloudBook list bookPages number=commentCount:noteComments:bookId:pageNumId=exercisePage,fileCount:noteFiles:bookId:pageNumId=exercisePage
            /front/note/getShrinkIconOrBookmarkList list bookPages when=type.2:isWrite:true,type.3:isBookmark:1
            /front/note/getShrinkIconList list thumbnails
            /front/note/getBookmarks list bookPages where=isBookmark:1
            /front/note/saveBookmark edit bookPages key=pageId toggle=isBookmark
            /front/note/getNoteInfo one bookInfo
            /front/note/getBookPointCode one pointCodes
            /front/note/getPointCodeData one pointCodes id=dataId
            /front/note/getPointCodeDataId list pointCodeIds
            /front/note/deletedPointCode del bookPages key=pageId ret=none from=thumbnails:bookMarks
            /front/note/updatePointCodeData edit pointCodes ret=bool
            /front/note/writeTask add pointCodes
            /front/note/getPageData one sealedPages
            /front/note/saveWriteIconV2 add writeIcons ret=none
            /front/note/saveWriteIcon add writeIcons ret=none
            /front/note/voiceReview upload -
            /front/note/deleteCorrectingVoice del voices id=voiceId ret=bool
            /front/note/getGroupBookDetails list groupBookPics
            /front/note/getIsAdminOrGroupResearchLeader one users me pick=isAdminOrGroupResearchLeader
            /front/note/getGroupResearchAndUserList list researchGroups
            /front/note/getCloudBookAttribute one bookAttributes
            /front/note/saveCloudBook add preparationFiles ret=none new each=page:preparationName set=dataType:2 bump=preparations:preparationId:personalFileQuantity.type
            /front/note/getCoordinateDisposition one bookResources
            /front/noteUserFile/getFrontNoteUserFileList list noteFiles
            /front/noteUserFile/addNoteFile add noteFiles ret=none new each=fileIdList:fileId link=title:files:fileId:name,path:files:fileId:path now=timestamp sender=createUser:createUserName
            /front/noteUserFile/editRename edit noteFiles ret=none names=fileName:title
            /front/noteUserFile/delete del noteFiles ret=none
            /front/noteUserFile/generateAndSendPdfByEmail add pdfMails
            /front/userNoteComment/list page noteComments match=parentId count=pageCommentCount
            /front/userNoteComment/sendMsg add noteComments new sender=sendUserId:userName link=receiveUserName:users:receiveUserId:name under=replyComments:parentId bump=parentId:secondReplyCount
            /front/userNoteComment/delMsg del noteComments ret=none from=noteComments:replyComments:secondReplyCount
            /teaching/plan/getAttributeV2 one planAttributes
            /teaching/plan/teachingPlanNotes list planNotes
            /teaching/plan/commentImage list structuralPages
            /teaching/plan/deleteComment del structuralPages in=imgList
            /teaching/plan/bindCourse add courseBinds
            /teaching/plan/comment?remark add structuralPages in=remark:regionId match=!pageNum new names=remark:content
            /teaching/plan/comment add structuralPages in=imgList match=!pageNum new ret=record uploads=cover:fileName
            /teaching/plan/updateGroup add groupRenames
            /goodTeacher/identity one lessonPlatformUsers env=status
            /goodTeacher/uploadFile upload - env=status
            /goodTeacher/textbookVersion list textbookVersions env=status
            /goodTeacher/textbook list textbooks env=status
            /goodTeacher/textbookSection list textbookSections env=status
            /goodTeacher/sync add lessonSyncs env=status
            /goodTeacher/syncResource add lessonSyncs env=status
            /goodTeacher/syncRate add lessonRates env=status
            /goodTeacher/saveRate add lessonRates env=status
            /goodTeacher/publicLesson list publicLessons
            /goodTeacher/queryLesson list platformLessons
            /goodTeacher/queryTeacher one lessonPlatformUsers
            /goodTeacher/province list goodTeacherProvinces env=status
            /goodTeacher/school list goodTeacherSchools env=status match=PID
            /goodTeacher/provinceSchool one goodTeacherProvinceSchools env=status match=ProvinceID
            /goodTeacher/term one goodTeacherTerms env=status match=SchoolID
            /goodTeacher/evaConfig one goodTeacherEvaConfigs env=status match=SchoolID,TermID
            /goodTeacher/grade list goodTeacherGrades env=status match=SchoolID
            /goodTeacher/subject list goodTeacherSubjects env=status match=SchoolID,GradeCode
            /goodTeacher/teacher one goodTeacherTeachers env=status match=SchoolID
            /goodTeacher/lesson one goodTeacherLessons env=status match=UserID
            /goodTeacher/lessonTime list goodTeacherLessonTimes env=status match=LID
            /goodTeacher/lessonTimeExist count goodTeacherListened env=status match=LID
            /front/ocr/getAccessToken one ocrTokens pick=token
            /front/ocr/handwriting one ocrWords pick=words
            /front/note/getGroupMemberShareNote list groupBookPics
            /front/note/addGroupShareBook add groupBookPics
            /front/contact/add add contacts msg=好友申请已发送
            /front/contact/delete del contacts id=friendId
            /front/contact/updateRemarks edit contacts id=friendId
            /front/contact/getDynamicById one contactDynamics
            /front/contact/getApplyList list contactApplies
            /front/contact/agreeApply edit contactApplies set=status:1
            /front/contact/deleteApply del contactApplies id=noticeId
            /front/errorBook/wrongTopic list wrongTopics match=subject
            /front/group/getUserOrGroupInfo one recentInfos
            /front/group/getGroupInfo groupInfo groupInfos
            /front/group/updateUserSetting switch groupInfos key=groupId fields=1:isTopping,2:isAlert
            /front/group/updateGroupIcon edit groupInfos key=groupId ret=none
            /front/group/updateGroupName edit groupInfos key=groupId ret=none
            /front/group/updateGroupNick edit groupInfos key=groupId ret=none
            /front/group/getGroupSetting one groupInfos key=groupId
            /front/group/updateGroupSetting switch groupInfos key=groupId fields=1:onlyLeaderOperation,2:isMemberSharing,3:isExamine,4:allProhibitionsSpeak
            /front/group/dismissGroup del groupInfos key=groupId ret=none
            /front/group/createGroup add groupInfos key=groupId ret=record
            /front/group/addGroupUser add groupUserAdds ret=none msg=邀请已发送
            /front/group/quitGroup add groupQuits ret=none
            /front/group/getGroupUserList list groupUsers
            /front/group/removeGroupUser del groupUsers key=friendId ret=none
            /front/group/transferGroup transfer groupUsers
            /front/group/createTeamCode one teamCodes key=groupId
            /front/group/getGroupByTeamCode one groupInfos key=teamCode
            /front/group/joinTeam add groupJoins ret=none
            /front/group/getMyTeamList list myTeams
            /front/group/getFriendTeamList list friendTeams
            /front/groupNotice/list list groupNotices
            /front/groupNotice/top edit groupNotices ret=none
            /front/groupNotice/delete del groupNotices ret=none
            /front/groupNotice/add add groupNotices ret=none blank writer=name
            /front/groupNotice/edit edit groupNotices ret=none
            /front/window/interactiveMessagePage page interactiveMessages
            /front/window/deleteInteractiveMessage del interactiveMessages ret=bool
            /front/window/resetInteractiveMessage add interactiveResets ret=none
            /front/order/add add orders set=payStatus:0 ret=record
            /school-api/school/student/checkStudentByPhone one students
            /school-api/school/student/createFile add studentFiles
            /school-api/school/student/saveCodePlayback add studentFiles
            /school-api/school/student/checkTeacherByPhone one students
            /school-api/topic/redCorrecting add studentFiles

            /front/dev/dict/tree list dict_{category}
            /front/common/getGradeSubject list gradeSubjects
            /front/textbook/getTextbookVersionByGradeCodeAndSubjectCode list textbookVersions
            /front/textbook/getTextbookByVersionCode list textbooks
            /front/textbook/getTextbookMenuTreeByCode list textbookSections

            /front/personalPreparation/page page preparations match=status,personalType
            /front/personalPreparation/getCourseInfo page preparations
            /front/personalPreparation/detail one preparations
            /front/personalPreparation/getGradeList list preparationGrades
            /front/personalPreparation/add add preparations fresh set=status:0,personalType:1,isUploadFile:false,isSetTime:false,isReflect:false,personalFileQuantity:{"1":0,"2":0,"3":0,"6":0,"4":0,"5":0,"7":0}
            /front/personalPreparation/edit edit preparations
            /front/personalPreparation/delete del preparations ret=none
            /front/personalPreparation/publish edit preparations set=status:1 ret=none
            /front/personalPreparationReflect/detail one reflections in=reflectList any=classId:0
            /front/personalPreparationReflect/add add reflections in=reflectList new sender=createUser:createUserName now=createTimeFormat ret=none
            /front/personalPreparationReflect/edit edit reflections in=reflectList ret=none
            /front/personalPreparationReflect/delete del reflections in=reflectList ret=none
            /front/personalPreparationTime/getTodayPreparationTime one todaySummary
            /front/personalPreparationTime/list list preparationTimes
            /front/personalPreparationTime/add add preparationTimes ret=record key=preparationTimeId
            /front/personalPreparationTime/delete del preparationTimes ret=none
            /front/personalPreparationTime/getWeekTablePreparationTime one weekTables
            /front/personalPreparationTime/getTablePreparationTimePage page sessions
            /front/personalPreparationTime/getPreparationTimePage page preparationTimePages
            /front/personalPreparationTime/getRemark one preparationTimes pick=remark
            /front/personalPreparationTime/editRemark edit preparationTimes ret=none
            /front/personalPreparationFile/detail list preparationFiles match=type
            /front/personalPreparationFile/delete del preparationFiles ret=none bump=preparations:preparationId:personalFileQuantity.type
            /front/personalPreparationFile/getDownloadPath download preparationFiles
            /front/personalPreparationFile/findSchedule list fileSchedules
            /front/personalPreparationFileInfo/detail list fileInfos
            /front/preparationFilePosition/list list filePositions
            /front/preparationFilePosition/add add filePositions new parse=position:positionObj set=msgCount:"1"
            /front/groupComment/pageByPositionId page groupComments match=parentId,!parentId by=userId:sendUserId extra=exchangeCount:commentUsers join=replyComments:groupComments:parentId size=replyComments:secondReplyCount
            /front/groupComment/pageByPreparationId page groupComments match=!parentId by=userId:sendUserId extra=exchangeCount:commentUsers
            /front/groupComment/sendMsg add groupComments new sender=sendUserId:sendUserName
            /front/groupComment/edit edit groupComments
            /front/groupComment/delete del groupComments ret=none
            /front/groupCommentLike/add edit groupComments id=commentId toggle=isLike:likeCount

            /front/groupPreparation/getIsAreaProjectRelation one schools pick=isAreaProjectRelation
            /front/groupPreparation/page page groupPreparations
            /front/groupPreparation/pageList page groupPreparations match=scheduleState
            /front/groupPreparation/pageListNum counts groupPreparations on=scheduleState values=0,1,2
            /front/groupPreparation/delete del groupPreparations ret=none
            /front/groupPreparation/detailInfo one groupPreparations
            /front/groupPreparation/add add groupPreparations fresh set=scheduleState:0 link=files:files:files
            /front/groupPreparation/addMember edit groupPreparations id=preparationGroupId ret=none
            /front/groupPreparation/editMember edit groupPreparations id=preparationGroupId ret=none
            /front/groupPreparation/updateStatus edit groupPreparations ret=none
            /front/groupPreparation/groupByUser list preparationGroups
            /front/groupPreparation/getUserBySchoolId page teachers
            /front/groupPreparation/commentModel list commentModels_{type}
            /front/groupFile/delByFileId del groupPreparations in=files ret=none
            /front/groupFile/delete del flowNodeFiles id=id key=deleteId ret=none
            /front/groupTime/addBatch add groupTimes
            /front/groupFlow/detailNote one flowNotes match=flowType
            /front/groupFlow/detailNoteFileQuantity one flowFileQuantities
            /front/groupFlow/sumStarCount one flowNotes match=flowType
            /front/groupFlow/isNodeFile one flowNodeFiles pick=exists
            /front/groupFlow/findNodeFile list flowNodeFiles match=type
            /front/groupFlow/add add flows
            /front/groupFlow/updateSource add flowSources
            /front/groupFlow/cancelSource del flowSources ret=none
            /front/groupFlow/getGroupFlowCasesPage page flowCases
            /front/groupFlow/getGroupFlowCasesNum one flowCaseNums
            /front/preparationCase/page page cases match=status,preparationType
            /front/preparationCase/add add cases
            /front/preparationCase/edit edit cases
            /front/preparationCase/delete del cases ret=none
            /front/preparationCase/detail one cases
            /front/preparationCase/detailModule one caseModules
            /front/preparationCase/memberList list caseMembers
            /front/preparationCaseFile/detail one caseModules in=videoList
            /front/preparationCaseFile/add add caseModules in=videoList new author=createUser:memberUserInfo set=isCreator:true,transitionStatus:"Done" size=fileIdList:fileCount ret=none
            /front/preparationCaseFile/edit edit caseModules in=videoList size=fileIdList:fileCount ret=none
            /front/preparationCaseFile/delete del caseModules in=videoList ret=none
            /front/evaluateInfo/findReviewTree one rateTemplates
            /front/preparationCaseReview/detail one caseReviews
            /front/preparationCaseEvaluate/editScore add caseReviews in=frontPreparationCaseEvaluateList:reviewInfoId new
            /front/preparationCaseReview/editIsPublish edit caseReviews ret=none

            /front/listenCourse/offline/getAreaData list areas
            /front/listenCourse/online/getAreaData list onlineAreas levels=schoolId:one,areaId,cityId,provinceId
            /front/listenCourse/offline/getGradeClassSubjectData list gradeClassSubjects
            /front/listenCourse/online/getGradeClassSubjectData list gradeClassSubjects
            /front/listenCourse/offline/getLessonCount count offlineLessons
            /front/listenCourse/online/getLessonCount count onlineLessons
            /front/listenCourse/offline/getSchoolName list schoolNames
            /front/listenCourse/offline/getTeacherNameBySchoolId list teacherNames
            /front/listenCourse/offline/getTeacherInfoById one teacherGradeClassSubjects
            /front/listenCourse/offline/getGradeClassSubjectBySchoolId list gradeSubjects
            /front/listenCourse/offline/addListenRecord add listenRecords new set=isListen:1,isPublish:0,customId:"1",date:today names=className:place,gradeId:gradeClassSubjects:gradeName,subjectId:recordSubjects:subjectName
            /front/listenCourse/offline/courseInfo one listenRecords link=listenRecord:listenRecords:id
            /front/listenCourse/offline/editListenRecord edit listenRecords ret=none
            /front/listenCourse/offline/bulletinBoard list bulletinBoards
            /front/listenCourse/offline/getSectionCountByStage one stageSections
            /back/areaProject/getSchoolIdListByCurrentLoginSchool list areaSchools
            /front/listenCourse/online/page page onlineLessons
            /front/listenCourse/online/detail one onlineLessons link=listenRecord:listenRecords:listenRecordId
            /front/activityCourse/getPage page openLessons match=status
            /front/activityCourse/detail one openLessons
            /front/listenRecord/page page listenRecords match=isListen,isPublish,category,type
            /front/listenRecord/detail one listenRecords link=listenRecord:listenRecords:id
            /front/listenRecord/publish edit listenRecords set=isPublish:1 ret=none
            /front/listenRecord/getListenRecordTeacherList list recordTeachers by=recordId:lessonRecordId
            /front/listenRecord/getRecordStatistics one recordStatistics
            /front/listenRecord/getListenRecordBySchoolId page recordManage
            /front/listenRecord/getSubjectList list recordSubjects
            /front/customListenRecord/reverseAssociation add listenRecords new set=isListen:1,isPublish:0,customId:"1",type:1,isScore:1 names=courseName:title,evaluationFormId:evaluateTemplateId,date:timestamp,gradeId:gradeClassSubjects:gradeName,subjectId:recordSubjects:subjectName
            /front/evaluate/getSchoolName one schoolEvaluates
            /front/evaluate/getSchoolEvaluateReview one schoolEvaluates
            /front/evaluate/list list evaluates
            /front/evaluateInfo/findTree one evaluateTrees
            /front/personalEvaluate/listByUserId list userScores
            /front/personalEvaluate/edit add userScores new retp=recordId touch=listenRecords:recordId:score=score
            /front/personalEvaluate/editOcrScore add userScores ret=none
            /front/personalWriteNote/detailHistory notes writeNotes items=writeNoteItems
            /front/personalWriteNote/addScene add writeNoteItems new retp=recordId touch=listenRecords:recordId:isNoteWrite
            /front/personalWriteNote/edit edit writeNoteItems ret=none
            /front/personalWriteNote/delete del writeNoteItems ret=none

            /front/listenPlan/getPersonalListenPlanList page listenPlans where=planType:2 match=status
            /front/listenPlan/getGroupListenPlanList page listenPlans where=planType:1 match=status
            /front/listenPlan/getListenPlanDetail one listenPlans id=planId link=listenPlan:listenPlans:id
            /front/listenPlan/getListenPlanDetailById one listenPlans id=planId
            /front/listenPlan/addPersonListenPlan add listenPlans fresh set=planType:2,status:1,finishTaskNum:0,schoolId:"1" names=listenNum:totalTaskNum rows=listenTaskList:listenNum
            /front/listenPlan/addGroupListenPlan add listenPlans fresh set=planType:1,status:1,finishTaskNum:0,totalTaskNum:0,schoolId:"1" spread=userListenList:planId:/front/listenPlan/addGroupListenPlan?userId
            /front/listenPlan/addGroupListenPlan?userId add planTasks new set=planType:1,finishTaskNum:0 names=userId:teachers:name,userId:teachers:avatar,userId:teachers:grade,userId:teachers:subject,listenNum:totalTaskNum rows=listenTaskList:listenNum bump=listenPlans:planId:totalTaskNum+listenNum
            /front/listenPlan/editPersonListenPlan edit listenPlans names=listenNum:totalTaskNum rows=listenTaskList:listenNum
            /front/listenPlan/editGroupListenPlan edit listenPlans
            /front/listenPlan/delPersonListenPlan del listenPlans id=planId
            /front/listenPlan/delListenPlan del listenPlans id=planId
            /front/listenPlan/getTaskUserInfoList page planTasks
            /front/listenPlan/getTeacherSelector page teachers
            /front/listenPlan/getListenRecordSelector page listenRecords
            /front/listenPlan/addTaskListenRecord add planRecords into=listenPlans:listenTaskList:id done=finishTaskNum:recordId,clockInInfo
            /front/listenPlan/savePlanClockIn add planClockIns into=listenPlans:listenTaskList:listenTaskId done=finishTaskNum:recordId,clockInInfo

            /front/user/getTeacherList page schoolTeachers
            /front/dataStatistic/v1/getSchoolSemesterList list semesters
            /front/dataStatistic/v1/getGroupResearchList list researchGroupNames
            /front/dataStatistic/v1/getHomeOverviewData one overviews match=type
            /front/dataStatistic/v1/getPersonalPreparationData one prepareOverviews
            /front/dataStatistic/v1/getGroupPreparationData one groupPrepareOverviews
            /front/dataStatistic/v1/getGroupPreparationPage page activityIndicators
            /front/dataStatistic/v1/getListenCoursePreview one listenOverviews
            /front/dataStatistic/v1/getOnlineCoursePreview one onlineOverviews
            /front/dataStatistic/v1/getListenPlanPreview one planOverviews match=category
            /front/dataStatistic/v1/getTeacherWeaknessPreview list weaknessOverviews
            /front/dataStatistic/v1/getTeacherWeaknessDetail one weaknessDetails match=weaknessIndex
            /front/dataStatistic/v1/getMoreByAllTeacher page dashboardTeachers
            /front/dataStatistic/v1/getMoreByMember page memberStats_{category}
            /front/dataStatistic/v1/getMoreByResearchGroup page researchGroupStats
            /front/dataStatistic/v1/getMoreByLessonPreparationGroup page prepareGroupStats
            /front/dataStatistic/v1/getMoreByLessonPreparationGroupTeacher page dashboardTeachers
            /front/dataStatistic/v1/getDetailByTeacher one teacherDetails_{category}
            /front/statisticConfig/edit?listenSectionIndex edit listenOverviews ret=none names=listenSectionIndex:avgListenByGroupResearch.targetSection
            /front/statisticConfig/edit?onlineCourseScoreIndex edit onlineOverviews ret=none names=onlineCourseScoreIndex:targetScore
            /front/dataStatistic/v2/getTeachingBackAreaProjectList list inspectionIdentities
            /front/dataStatistic/v2/getSchoolRegionByCoalitionId list regions
            /front/dataStatistic/v2/getOverallDataPreviewCoalition one inspectionSummaries
            /front/dataStatistic/v2/getOverallDataPreviewSchool one inspectionSummaries
            /front/dataStatistic/v2/getOverallDataPreviewResearch one inspectionSummaries
            /front/dataStatistic/v2/getDataMetricSchool list inspectionSchools
            /front/dataStatistic/v2/getDataMetricResearch list inspectionMetrics
            /front/dataStatistic/v2/getDataMetricGrade list inspectionGrades
            /front/dataStatistic/v2/getDataMetricPreparing list inspectionTeams
            /front/dataStatistic/v2/getDataMetricTeacher list inspectionTeachers

            /front/studio/getMyStudioOrProjectMenu list studioMenus
            /front/studio/getMyStudioList list studios where=studioType:1
            /front/studio/getMyStudioProjectList list studioProjects
            /front/studio/getStudioByTypePage page studios
            /front/studio/getStudioDetail one studios id=studioId join=backStudioNoticeList:studioNotices:studioId,frontStudioBannerList:banners:studioId:status=1
            /front/studio/getStudioBasicInfo one studios id=studioId
            /front/studio/editStudio edit studios ret=none link=studioLogoUrl:files:studioLogoFileId:path
            /front/studio/concernStudio edit studios id=studioId flip=studioButtonType:3:4 ret=none
            /front/studio/getStudioAchievementDetail list achievements
            /front/studio/workGuide one workGuides
            /front/studio/workGuideDetail one workGuideRules
            /front/studio/getStudioBannerList list banners
            /front/studio/getBannerDetail one banners
            /front/studio/editStudioBanner edit banners ret=none link=bannerUrl:files:bannerFileId:path,fileList:files:fileIdList
            /front/studio/editStudioStatus edit banners ret=none flip=status
            /front/studio/getNoticePage page studioNotices
            /front/studio/getNoticeDetail one studioNotices
            /front/studio/addNotice add studioNotices ret=none fresh now=releaseTime link=fileList:files:fileIdList
            /front/studio/deleteNotice del studioNotices ret=none
            /front/studioColumnInfo/page page columnProfiles where=status:1
            /front/studioColumnInfo/draft list columnProfiles where=status:0
            /front/studioColumnInfo/detail one columnProfiles
            /front/studioColumnInfo/add add columnProfiles ret=none fresh now=publishTime author=createUser:createUserObject link=fileList:files:fileIdList
            /front/studioColumnInfo/edit edit columnProfiles ret=none link=fileList:files:fileIdList
            /front/studioColumnInfo/delete del columnProfiles ret=none
            /front/studioColumnInfoComment/msgList page columnComments match=!parentId
            /front/studioColumnInfoComment/sendMsg add columnComments new sender=sendUserId:userName bump=parentId:secondReplyCount
            /front/studioColumnInfoComment/delMsg del columnComments ret=none
            /front/studioColumnSelected/page page columnSelected
            /front/studioColumnSelected/noSelectedPage page columnProfiles
            /front/studioColumnSelected/add add columnSelected ret=none
            /front/studioColumnSelected/delete del columnSelected ret=none

            /back/training/course/type/allList list courseTypes
            /back/training/project/situation/school list projectSchools
            /back/training/project/situation/class list projectClasses
            /back/training/project/situation/base one trackOverviews
            /back/training/project/class/situation/base one trackOverviews
            /back/training/project/situation/page page trackRecords match=state
            /back/training/project/class/situation/page page trackRecords match=state
            /front/training/project/page page projects match=state tally=state:inProgress=1,notStarted=2,finished=3
            /front/training/project/detail one projects
            /front/training/project/getCoursePage page courses match=courseType
            /front/training/project/getSelectedCoursePage page courses where=elective:1 with=needSelectedClassHour:2 ids=userSelectedCourseIdList:courseId:checked=true
            /front/training/project/detailCourse one courseInfos id=courseId key=courseId
            /front/training/project/addCourseDuration add courseDurations ret=none bump=courseInfos.courseId:courseId:studyDuration+duration,courses.courseId:courseId:watchedDuration+duration
            /front/training/project/addOrUpdateSelectedCourse mark courses list=courseIdList key=courseId where=elective:1 set=courseType:2,checked:true unset=courseType:0,checked:false
            /front/training/project/getCourseCommentPage page courseComments
            /front/training/project/addComment add courseComments bump=courseInfos.courseId:courseId:commentCount
            /front/training/project/detailHomework one homeworks match=type
            /front/training/project/addHomework add homeworks ret=none
            /front/training/project/editHomework edit homeworks ret=none set=homeworkStatus:1 mirror=courses.courseId:homeworkStatus
            /front/training/project/getHomeworkReviewPage page homeworkReviews match=type,reviewStatus
            /front/training/project/detailHomeworkReview one homeworkReviews
            /front/training/project/addReview edit homeworkReviews id=studentHomeworkId ret=none set=homeworkStatus:2,reviewStatus:1
            /front/training/project/editReview edit homeworkReviews ret=none set=homeworkStatus:2,reviewStatus:1
            /front/training/project/certif/list list certificates
            /front/training/project/certif/download one certificates id=confId
            /front/training/project/studyPath/overview one pathOverviews
            /front/training/project/studyPath/trend list pathTrends
            /front/training/project/studyPath/courseReview list pathComments
            /front/training/project/studyPath/assignment list pathAssignments
            /front/training/project/studyPath/onlineCourse list pathCourses
            """;

    static final class Route {
        final String kind;
        final String collection;
        final Map<String, String> opts = new HashMap<>();

        Route(String kind, String collection) {
            this.kind = kind;
            this.collection = collection;
        }

        boolean has(String opt) {
            return opts.containsKey(opt);
        }

        String opt(String name, String dflt) {
            return opts.getOrDefault(name, dflt);
        }

        /** The collection name with {param} replaced from the request. */
        String collection(JsonObject params) {
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(collection);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, StubServer.str(params, m.group(1)));
            return m.appendTail(sb).toString();
        }
    }

    static Map<String, Route> parse() {
        Map<String, Route> routes = new HashMap<>();
        for (String line : TABLE.split("\n")) {
            String[] w = line.trim().split("\\s+");
            if (w.length < 3) continue;
            Route r = new Route(w[1], w[2]);
            for (int i = 3; i < w.length; i++) {
                int eq = w[i].indexOf('=');
                r.opts.put(eq < 0 ? w[i] : w[i].substring(0, eq), eq < 0 ? "" : w[i].substring(eq + 1));
            }
            routes.put(w[0], r);
        }
        return routes;
    }
}
